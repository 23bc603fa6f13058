/*
 * Draws a four-line stats readout for the horse the local player is riding, near the bottom-left
 * of the screen. It returns early when there is no player or the ridden entity is not a
 * CustomAnimatedHorseEntity. Otherwise it reads three attribute values plus the horse's swim
 * speed, formats each one and draws them one below another.
 */
package melveria.horsecall.client;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_5134;

import melveria.horsecall.entity.CustomAnimatedHorseEntity;

public class DebugHud {

    public static void renderHorseStats(class_332 graphics) {
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }

        // Only show debug stats while riding a horsecall horse
        if (!(client.field_1724.method_5854() instanceof CustomAnimatedHorseEntity horse)) {
            return;
        }

        double maxHealth = horse.method_26825(class_5134.field_23716);
        double walkSpeed = horse.method_26825(class_5134.field_23719);
        double jump = horse.method_26825(class_5134.field_23728);
        float swimSpeed = horse.getSwimSpeed();

        // Health is shown to two decimals and the other three values to four, so a speed of 0.225
        // prints as Speed: 0.2250.
        String maxHP = String.format("Health: %.2f", maxHealth);
        String speed = String.format("Speed: %.4f", walkSpeed);
        String jumpStrength = String.format("Jump: %.4f", jump);
        String swim = String.format("Swim: %.4f", swimSpeed);

        int screenHeight = client.method_22683().method_4502();
        int x = 5;
        // Starting 40 pixels above the bottom leaves room for four rows 10 pixels apart: on a
        // 480-high window the rows sit at y 440, 450, 460 and 470.
        int y = screenHeight - 40;

        graphics.method_25303(client.field_1772, maxHP, x, y, 0xFFFFFF);
        graphics.method_25303(client.field_1772, speed, x, y + 10, 0xFFFFFF);
        graphics.method_25303(client.field_1772, jumpStrength, x, y + 20, 0xFFFFFF);
        graphics.method_25303(client.field_1772, swim, x, y + 30, 0xFFFFFF);

    }
}
