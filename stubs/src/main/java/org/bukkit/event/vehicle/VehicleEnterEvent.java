// Stand-in for the Bukkit API: an entity gets into a vehicle.
package org.bukkit.event.vehicle;

import org.bukkit.entity.Entity;
import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;

public class VehicleEnterEvent extends Event implements Cancellable {

	private final Entity entered;

	public VehicleEnterEvent(Entity entered) {
		this.entered = entered;
	}

	public Entity getEntered() {
		return entered;
	}
}
