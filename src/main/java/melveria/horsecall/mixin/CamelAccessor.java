/*
 * Exposes three members of class_7689 as callable interface methods, one returning a boolean and
 * two returning nothing, for CamelMixin to use.
 */
package melveria.horsecall.mixin;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(targets = "net.minecraft.class_7689")
public interface CamelAccessor {
    @Invoker("method_45350")
    boolean horsecall_isSitting();

    @Invoker("method_45352")
    void horsecall_startSitting();

    @Invoker("method_45353")
    void horsecall_startStanding();
}
