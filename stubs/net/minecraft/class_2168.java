// Stand-in for Minecraft's CommandSourceStack (intermediary class_2168): who runs a command.
package net.minecraft;

import java.io.PrintStream;
import java.util.Map;
import java.util.function.Supplier;

public record class_2168(int level, Map<String, class_3222> players, PrintStream out) {
	public boolean method_9259(int level) {
		return this.level >= level;
	}

	public void method_9226(Supplier<class_2561> message, boolean broadcast) {
		out.println(message.get());
	}
}
