// Stand-in for the game's Registries: a few items (max damage after the colon) and a couple of
// dozen sounds.
package net.minecraft;

public class class_7923 {
	public static final class_2378<class_1792> field_41178 = new class_2378<>();
	public static final class_2378<class_3414> field_41172 = new class_2378<>();

	static {
		// Unlike the game's full registries, just these items and sounds exist here, so any other
		// id looks up as null.
		for (String item : ("air stone dirt cobblestone oak_planks torch apple bread diamond stick "
				+ "diamond_sword:1561 iron_pickaxe:250 bow:384 shears:238 fishing_rod:64 shield:336").split(" ")) {
			String[] parts = item.split(":");
			field_41178.register(new class_2960(parts[0]), new class_1792(parts.length > 1 ? Integer.parseInt(parts[1]) : 0));
		}
		for (String sound : ("ui.button.click entity.item.break entity.experience_orb.pickup music.game music.creative "
				+ "ambient.cave weather.rain entity.generic.explode entity.lightning_bolt.thunder entity.ender_dragon.death "
				+ "entity.warden.roar entity.ghast.scream block.wooden_door.open block.chest.open block.lever.click "
				+ "block.stone_button.click_on entity.generic.eat entity.generic.drink entity.generic.splash item.bucket.fill "
				+ "item.armor.equip_iron entity.sheep.shear entity.arrow.shoot entity.snowball.throw entity.creeper.primed "
				+ "entity.wolf.growl entity.player.hurt entity.zombie.death entity.generic.burn block.note_block.harp block.grass.step "
				+ "entity.generic.small_fall block.stone.break block.stone.place entity.cow.ambient entity.villager.yes").split(" ")) {
			class_2960 id = new class_2960(sound);
			field_41172.register(id, new class_3414(id));
		}
	}
}
