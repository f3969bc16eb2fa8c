package com.melranor.reference.utils.statistics_new;

import com.annimon.stream.function.Function;
import com.melranor.client.models.CartItem;

// Maps each cart item through the agent's mapper
final class MapCartItemLambda implements Function
{
    private final MobileAppTrackingAgent agent;

    private MapCartItemLambda(MobileAppTrackingAgent agent)
    {
        this.agent = agent;
    }

    public static Function create(MobileAppTrackingAgent agent)
    {
        return new MapCartItemLambda(agent);
    }

    @Override
    public Object apply(Object o)
    {
        // Raw Function gives no compile-time type check, so non-null input other than a CartItem
        // throws ClassCastException here.
        return agent.mapper((CartItem) o);
    }
}
