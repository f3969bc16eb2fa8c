/*
 * Wraps a MobileAppTrackingAgent as an annimon-stream Function, so a stream of cart items can be
 * mapped with the agent's mapper method.
 */
package com.melranor.reference.utils.statistics_new;

import com.annimon.stream.function.Function;
import com.melranor.client.models.CartItem;

// Maps each cart item through the agent's mapper
final class CartItemMapperFunction implements Function
{
    private final MobileAppTrackingAgent agent;

    private CartItemMapperFunction(MobileAppTrackingAgent agent)
    {
        this.agent = agent;
    }

    public static Function newLambda(MobileAppTrackingAgent agent)
    {
        return new CartItemMapperFunction(agent);
    }

    @Override
    public Object apply(Object o)
    {
        // The cast is unchecked, so an element that is not a CartItem throws ClassCastException
        // here.
        return agent.mapper((CartItem) o);
    }
}
