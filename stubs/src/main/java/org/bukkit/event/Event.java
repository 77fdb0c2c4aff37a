// Stand-in for the Bukkit API, which is not rebuilt here: only what the plugin and the stand-in server call.
// Any event here can be cancelled; the stand-in server undoes what a cancelled one would do.
package org.bukkit.event;

public abstract class Event {

	private boolean cancelled;

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
