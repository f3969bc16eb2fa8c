/*
 * Reuses Banner as a client model, adding no fields or behavior.
 */
package com.melranor.client.models;

import com.melranor.new_api.models.Banner;

public class BannerItem extends Banner {
}
