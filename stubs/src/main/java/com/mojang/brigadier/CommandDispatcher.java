// Stand-in for Brigadier's command dispatcher: runs a typed command through the registered tree.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.List;

public class CommandDispatcher<S> {

	private final List<ArgumentBuilder<S>> roots = new ArrayList<>();

	public void register(ArgumentBuilder<S> command) {
		roots.add(command);
	}

	/** Walks the tree a word at a time; a word matches a literal by name, or an argument that parses it. */
	public int execute(String input, S source) throws CommandSyntaxException {
		CommandContext<S> context = new CommandContext<>(source);
		List<ArgumentBuilder<S>> level = roots;
		ArgumentBuilder<S> node = null;
		// Trims and splits on runs of spaces here; Brigadier does neither and fails on an extra
		// space.
		for (String word : input.trim().split(" +")) {
			node = find(level, word, context);
			level = node.children;
		}
		if (node == null || node.command == null) throw new CommandSyntaxException("Unknown or incomplete command: " + input);
		return node.command.run(context);
	}

	private ArgumentBuilder<S> find(List<ArgumentBuilder<S>> level, String word, CommandContext<S> context) throws CommandSyntaxException {
		CommandSyntaxException error = new CommandSyntaxException("Unknown or incomplete command at '" + word + "'");
		for (ArgumentBuilder<S> child : level) {
			if (child.type == null) {
				if (child.name.equals(word)) return child;
				continue;
			}
			try {
				context.arguments.put(child.name, child.type.parse(word));
				return child;
			} catch (CommandSyntaxException e) {
				error = e;
			}
		}
		throw error;
	}
}
