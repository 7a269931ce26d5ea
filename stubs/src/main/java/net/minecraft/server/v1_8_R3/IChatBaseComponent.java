// Stand-in for the Minecraft 1.8 R3 server internals: a chat component, read from its JSON form.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class IChatBaseComponent {

	private final String text;

	private IChatBaseComponent(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public static class ChatSerializer {

		/** Reads a component such as {"text": "..."}; JSON is read as YAML, of which it is a subset. */
		public static IChatBaseComponent a(String json) {
			// Only the top-level text is kept; the game's serializer also keeps the extra parts.
			Object text = ((Map<?, ?>) new Yaml().load(json)).get("text");
			return new IChatBaseComponent(text == null ? "" : text.toString());
		}
	}
}
