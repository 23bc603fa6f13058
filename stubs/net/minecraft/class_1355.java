// Stand-in for Minecraft's GoalSelector (class_1355): starts, ticks and stops goals by priority and controls.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1355 {
    private record Entry(int priority, class_1352 goal) {
    }

    private final List<Entry> goals = new ArrayList<>();
    private final List<Entry> running = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
    }

    public void tick() {
        for (Entry entry : new ArrayList<>(running)) {
            if (!entry.goal().method_6266()) stop(entry);
        }
        for (Entry entry : goals) {
            if (running.contains(entry) || !canTakeControls(entry) || !entry.goal().method_6264()) continue;
            for (Entry other : new ArrayList<>(running)) {
                if (!Collections.disjoint(other.goal().method_6271(), entry.goal().method_6271())) stop(other);
            }
            running.add(entry);
            entry.goal().method_6269();
        }
        for (Entry entry : running) entry.goal().method_6268();
    }

    private boolean canTakeControls(Entry entry) {
        for (Entry other : running) {
            // A running goal with a higher priority number is always replaced, as Goal's canStop,
            // which Minecraft consults, is absent here.
            if (other.priority() <= entry.priority()
                    && !Collections.disjoint(other.goal().method_6271(), entry.goal().method_6271())) return false;
        }
        return true;
    }

    private void stop(Entry entry) {
        running.remove(entry);
        entry.goal().method_6270();
    }
}
