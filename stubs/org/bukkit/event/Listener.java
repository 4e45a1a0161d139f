// Stand-in for the Bukkit API (not served).
package org.bukkit.event;

public interface Listener {}
