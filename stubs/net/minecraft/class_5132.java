// Stand-in for Minecraft's DefaultAttributeContainer (class_5132), with its Builder.
package net.minecraft;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    private final Map<class_1320, Double> defaults;

    private class_5132(Map<class_1320, Double> defaults) {
        this.defaults = defaults;
    }

    public Map<class_1320, class_1324> createInstances() {
        Map<class_1320, class_1324> instances = new HashMap<>();
        defaults.forEach((attribute, value) -> instances.put(attribute, new class_1324(value)));
        return instances;
    }

    public static class class_5133 {
        private final Map<class_1320, Double> defaults = new LinkedHashMap<>();

        public class_5133 method_26867(class_1320 attribute) {
            return method_26868(attribute, attribute.defaultValue());
        }

        public class_5133 method_26868(class_1320 attribute, double value) {
            defaults.put(attribute, value);
            return this;
        }

        public class_5132 method_26866() {
            return new class_5132(new LinkedHashMap<>(defaults));
        }
    }
}
