// Stand-in for Brigadier's long argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class LongArgumentType implements ArgumentType<Long> {

	public static LongArgumentType longArg() { return new LongArgumentType(); }

	public static long getLong(CommandContext<?> context, String name) { return context.getArgument(name, Long.class); }

	@Override
	public Long parse(String word) throws CommandSyntaxException {
		try {
			return Long.parseLong(word);
		} catch (NumberFormatException e) {
			throw new CommandSyntaxException("Invalid long '" + word + "'");
		}
	}
}
