// Stand-in for Minecraft's ServerPlayNetworkHandler: keeps the packets sent to its player (class_3244).
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_3244 implements class_5629 {
    public final List<class_2596> sent = new ArrayList<>();

    @Override
    public void method_14364(class_2596 packet) {
        sent.add(packet);
    }
}
