package com.melranor.config.block_models;

/**
 * A pager of the shop's banners; the images come from the server.
 */
public class ImagesPagerModel extends BlockModel {
}
