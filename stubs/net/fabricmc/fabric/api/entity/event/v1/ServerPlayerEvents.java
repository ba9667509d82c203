// Stand-in for Fabric API's ServerPlayerEvents: COPY_FROM is fired when a player object replaces another.
package net.fabricmc.fabric.api.entity.event.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_3222;

public class ServerPlayerEvents {
	public static final Event<CopyFrom> COPY_FROM = EventFactory.createArrayBacked(CopyFrom.class,
			listeners -> (oldPlayer, newPlayer, alive) -> {
				for (CopyFrom listener : listeners)
					listener.copyFromPlayer(oldPlayer, newPlayer, alive);
			});

	public interface CopyFrom {
		void copyFromPlayer(class_3222 oldPlayer, class_3222 newPlayer, boolean alive);
	}
}
