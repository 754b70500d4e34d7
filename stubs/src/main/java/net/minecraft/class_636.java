// Stand-in for the game's ClientPlayerInteractionManager: block and item use, and slot clicks.
package net.minecraft;

public class class_636 {
	public void method_2906(int syncId, int slotId, int button, class_1713 actionType, class_1657 player) {
		class_310.out.accept("click sent: slot " + slotId);
		if (syncId == player.field_7512.field_7763 && actionType == class_1713.field_7790) {
			player.field_7512.pickup(slotId, player.method_31548());
		}
	}

	/**
	 * Always SUCCESS here; the game's result depends on block and item.
	 */
	public class_1269 method_2896(class_746 player, class_1268 hand, class_3965 hitResult) { return class_1269.SUCCESS; }

	public class_1269 method_2919(class_1657 player, class_1268 hand) { return class_1269.SUCCESS; }
}
