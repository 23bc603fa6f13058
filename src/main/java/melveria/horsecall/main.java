/*
 * Entry point: logs a start-up line, then registers the items, the horn and horse callbacks, and
 * the entity's attributes and spawn rule, in that order.
 */
package melveria.horsecall;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class main implements ModInitializer {
    public static final String MOD_ID = "horse_horn_call";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {

        LOGGER.info("HorseHornCall initializing for 1.20.1...");

        // Items
        ModItems.registerItems();

        // Interactions
        Horse_horn_call.registerCallbacks();

        // Entities
        ModEntities.register();
    }
}
