// Stand-in for Minecraft's OverlayMessageS2CPacket, the action-bar message (class_5894).
package net.minecraft;

public record class_5894(class_2561 method_34155) implements class_2596 {
}
