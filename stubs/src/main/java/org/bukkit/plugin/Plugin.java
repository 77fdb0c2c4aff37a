// Stand-in for the Bukkit API, which is not rebuilt here: only what the plugin and the stand-in server call.
package org.bukkit.plugin;

/**
 * Declares none of Bukkit's Plugin methods.
 */
public interface Plugin {
}
