// Stand-in for Minecraft's DrawContext (class_332): keeps the text it was asked to draw.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
    public record DrawnText(String text, int x, int y, int color) {
    }

    public final List<DrawnText> drawn = new ArrayList<>();

    /**
     * Six per character; Minecraft measures the font.
     */
    public int method_25303(class_327 textRenderer, String text, int x, int y, int color) {
        drawn.add(new DrawnText(text, x, y, color));
        return x + text.length() * 6;
    }
}
