// Stand-in for Brigadier's CommandDispatcher: walks the registered tree word by word and runs the
// command of the node where the input ends. Nodes whose requirement fails are skipped.
package com.mojang.brigadier;

import java.util.*;

import com.mojang.brigadier.builder.*;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class CommandDispatcher<S> {
	private final LiteralArgumentBuilder<S> root = new LiteralArgumentBuilder<>("");

	/**
	 * Brigadier returns the built LiteralCommandNode here; this stub returns the builder.
	 */
	public LiteralArgumentBuilder<S> register(LiteralArgumentBuilder<S> command) {
		root.then(command);
		return command;
	}

	public int execute(String input, S source) throws CommandSyntaxException {
		StringReader reader = new StringReader(input);
		Map<String, Object> arguments = new HashMap<>();
		ArgumentBuilder<S, ?> node = root;
		while (node != null && reader.canRead()) {
			node = match(node, reader, source, arguments);
			reader.skipWhitespace();
		}
		if (node == null || node.command == null)
			throw new CommandSyntaxException("Unknown or incomplete command");
		return node.command.run(new CommandContext<>(source, arguments));
	}

	private ArgumentBuilder<S, ?> match(ArgumentBuilder<S, ?> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
		int start = reader.cursor;
		// The first child to parse wins, with no backtracking, unlike Brigadier, which compares
		// every branch.
		for (ArgumentBuilder<S, ?> child : node.children) {
			reader.cursor = start;
			Object value = child.requirement.test(source) ? child.type.parse(reader) : null;
			if (value != null && (!reader.canRead() || reader.peek() == ' ')) {
				arguments.put(child.name, value);
				return child;
			}
		}
		return null;
	}
}
