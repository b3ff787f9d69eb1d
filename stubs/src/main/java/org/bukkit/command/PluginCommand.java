// Stand-in for the server API (org.bukkit), written from the plug-in's calls: not the real server.
package org.bukkit.command;

import java.util.List;
import org.bukkit.plugin.Plugin;

/**
 * A command declared in plugin.yml. When the executor returns false, the sender gets the declared
 * usage with <command> replaced by the label.
 */
public final class PluginCommand extends Command {

	private final Plugin owningPlugin;
	private CommandExecutor executor;

	public PluginCommand(String name, String usage, Plugin owner) {
		super(name);
		if (usage != null) this.usageMessage = usage;
		this.owningPlugin = owner;
	}

	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		// A disabled plug-in gives false here where Bukkit throws, and no permission check is
		// made.
		if (executor == null || !owningPlugin.isEnabled()) return false;
		boolean success = executor.onCommand(sender, this, commandLabel, args);
		if (!success && usageMessage.length() > 0) {
			for (String line : usageMessage.replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}

	@Override
	public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
		TabCompleter source = executor instanceof TabCompleter ? (TabCompleter) executor : null;
		List<String> completions = source == null ? null : source.onTabComplete(sender, this, alias, args);
		return completions == null ? super.tabComplete(sender, alias, args) : completions;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}
}
