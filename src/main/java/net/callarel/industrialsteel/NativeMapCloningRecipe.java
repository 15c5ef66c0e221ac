/*
 * Crafting recipe that copies one map item. The grid must hold exactly one stack of the configured
 * map, plus one to eight class_1802.field_8895 stacks, and nothing else; it then yields the map
 * with a count of blanks plus one. matches and assemble share result, and the container-typed
 * overrides delegate to them. SERIALIZER rebuilds the recipe from JSON or a
 * packet.
 */
package net.callarel.industrialsteel;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.class_1263;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2371;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_5455;
import net.minecraft.class_7710;
import net.minecraft.class_7923;
import net.minecraft.class_8566;

public final class NativeMapCloningRecipe extends class_1852 {
	private final class_1792 map;

	private NativeMapCloningRecipe(class_2960 id, class_1792 map) {
		super(id, class_7710.field_40251);
		// Both serializer paths end here, so an item that is not an ExplorerMapItem fails
		// construction whether it came from JSON or the network.
		if (!(map instanceof ExplorerMapItem)) {
			throw new IllegalArgumentException("Expected an explorer map");
		}
		this.map = map;
	}

	@Override
	public boolean method_8113(int width, int height) {
		// Any grid with two or more slots can hold the minimum input of one map and one blank.
		return width * height >= 2;
	}

	public boolean matches(class_8566 input, class_1937 level) {
		return !this.result(input).method_7960();
	}

	public class_1799 assemble(class_8566 input, class_5455 registries) {
		return this.result(input);
	}

	private class_1799 result(class_8566 input) {
		class_1799 source = class_1799.field_8037;
		int blanks = 0;
		for (class_1799 stack : input.method_51305()) {
			if (stack.method_7960()) {
				continue;
			}
			// Only the first matching map becomes source; a second copy fails the blank check
			// below and falls to the rejecting branch.
			if (stack.method_31574(this.map) && source.method_7960()) {
				source = stack;
			} else if (stack.method_31574(class_1802.field_8895)) {
				blanks++;
			} else {
				return class_1799.field_8037;
			}
		}
		// Example: one map and three blanks give blanks = 3, so the output is a copy of the map
		// stack with count 4.
		return !source.method_7960() && blanks >= 1 && blanks <= 8
			? source.method_46651(blanks + 1)
			: class_1799.field_8037;
	}

	public class_2371<class_1799> getRemainingItems(class_8566 input) {
		// Every slot is reported as field_8037, so nothing is handed back to the grid.
		return class_2371.method_10213(input.method_5439(), class_1799.field_8037);
	}

	@Override
	public class_1865<NativeMapCloningRecipe> method_8119() {
		return SERIALIZER;
	}

	public class_2371 method_8111(class_8566 container) {
		return this.getRemainingItems(container);
	}

	public class_1799 method_8116(class_8566 container, class_5455 registries) {
		return this.assemble(container, registries);
	}

	public boolean method_8115(class_8566 container, class_1937 level) {
		return this.matches(container, level);
	}

	public static final class_1865<NativeMapCloningRecipe> SERIALIZER = new class_1865<NativeMapCloningRecipe>() {
		@Override
		public NativeMapCloningRecipe method_8121(class_2960 id, JsonObject json) {
			return new NativeMapCloningRecipe(id, class_7923.field_41178
				.method_17966(new class_2960(class_3518.method_15265(json, "result")))
				.orElseThrow(() -> new JsonSyntaxException("Unknown map output")));
		}

		@Override
		public NativeMapCloningRecipe method_8122(class_2960 id, class_2540 buffer) {
			// Reads the numeric item id that method_8124 writes, so the two must stay symmetric.
			return new NativeMapCloningRecipe(id, class_1792.method_7875(buffer.method_10816()));
		}

		@Override
		public void method_8124(class_2540 buffer, NativeMapCloningRecipe recipe) {
			buffer.method_10804(class_1792.method_7880(recipe.map));
		}
	};
}
