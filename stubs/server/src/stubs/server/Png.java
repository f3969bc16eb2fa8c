// Stand-in for the shop's server (stubs/server): the pictures its seed urls name (/images/...),
// drawn as plain one-colour PNGs, the colour taken from the path so different pictures differ.
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

final class Png {

    private Png() {
    }

    static byte[] solid(int width, int height, int seed) {
        int r = 64 + ((seed >> 16) & 0x7f);
        int g = 64 + ((seed >> 8) & 0x7f);
        int b = 64 + (seed & 0x7f);
        // pixels set one by one: no Graphics, so no display is needed
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, (r << 16) | (g << 8) | b);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return png.toByteArray();
    }
}
