// Stand-in for Fabric Loader (Knot): the system class loader that weaves the mod's mixins into
// the game's classes, with its Mixin service, and starts the entrypoints named in fabric.mod.json.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.*;

public class Knot extends ClassLoader {

    private static final String[] GAME = {"net.minecraft.", "net.fabricmc.fabric.", "com.altevik."};
    private static Knot instance;
    private static IMixinTransformer transformer;
    private JsonObject modJson;

    public Knot(ClassLoader parent) {
        super(parent);
        instance = this;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        boolean game = false;
        for (String prefix : GAME) game |= name.startsWith(prefix);
        if (!game) return super.loadClass(name, resolve);
        synchronized (getClassLoadingLock(name)) {
            Class<?> c = findLoadedClass(name);
            if (c == null) {
                if (modJson == null) boot();
                byte[] bytes = transformer.transformClassBytes(name, name, bytes(name));
                c = defineClass(name, bytes, 0, bytes.length);
            }
            return c;
        }
    }

    private static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = instance.getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) throw new ClassNotFoundException(name);
            return in.readAllBytes();
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    private void boot() {
        try (InputStream in = getResourceAsStream("fabric.mod.json")) {
            modJson = new JsonParser().parse(new InputStreamReader(in)).getAsJsonObject();
            System.setProperty("mixin.service", Service.class.getName());
            MixinBootstrap.init();
            // The side is fixed to client here, while Fabric Loader sets it from the environment
            // it was launched in.
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            // Only plain string entries are read here, though fabric.mod.json also allows objects
            // with a config and an environment, which would make getAsString throw.
            for (JsonElement config : modJson.getAsJsonArray("mixins")) Mixins.addConfiguration(config.getAsString());
            Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
            gotoPhase.setAccessible(true);
            gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
            gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException("Mixin could not start", e);
        }
    }

    /** Creates and starts each class of the mod's entrypoint list ("main" or "client"). */
    public static void startEntrypoints(String list) throws ReflectiveOperationException {
        // Fabric Loader skips a list the mod does not declare and accepts object entries with an
        // adapter and a value. Here a missing list or entrypoints object throws
        // NullPointerException, and an object entry throws.
        for (JsonElement name : instance.modJson.getAsJsonObject("entrypoints").getAsJsonArray(list)) {
            Object entrypoint = Class.forName(name.getAsString(), true, instance).getDeclaredConstructor().newInstance();
            // A class implementing both interfaces gets both calls from either list here, while
            // Fabric Loader calls only the method that belongs to the list's type.
            if (entrypoint instanceof ModInitializer mod) mod.onInitialize();
            if (entrypoint instanceof ClientModInitializer mod) mod.onInitializeClient();
        }
    }

    public static class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
        @Override
        public void offer(IMixinInternal internal) {
            if (internal instanceof IMixinTransformerFactory factory) transformer = factory.createTransformer();
            super.offer(internal);
        }

        @Override public String getName() { return "Knot"; }
        @Override public boolean isValid() { return true; }
        @Override public IClassProvider getClassProvider() { return this; }
        @Override public IClassBytecodeProvider getBytecodeProvider() { return this; }
        @Override public ITransformerProvider getTransformerProvider() { return null; }
        @Override public IClassTracker getClassTracker() { return null; }
        @Override public IMixinAuditTrail getAuditTrail() { return null; }
        @Override public Collection<String> getPlatformAgents() { return List.of(); }
        @Override public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
        @Override public InputStream getResourceAsStream(String name) { return instance.getResourceAsStream(name); }
        @Override public URL[] getClassPath() { return new URL[0]; }
        @Override public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
        @Override public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, instance); }
        @Override public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, instance.getParent()); }
        @Override public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true, 0); }
        @Override public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, transform, 0); }

        @Override
        public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
            ClassNode node = new ClassNode();
            new ClassReader(bytes(name)).accept(node, flags);
            return node;
        }
    }

    /** Mixin's global properties, found through META-INF/services. */
    public static class Properties implements IGlobalPropertyService {
        private final Map<IPropertyKey, Object> map = new HashMap<>();
        private record Key(String name) implements IPropertyKey {}

        @Override public IPropertyKey resolveKey(String name) { return new Key(name); }
        @Override public void setProperty(IPropertyKey key, Object value) { map.put(key, value); }
        @Override public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }

        @SuppressWarnings("unchecked")
        @Override public <T> T getProperty(IPropertyKey key, T fallback) { return (T) map.getOrDefault(key, fallback); }

        @Override public String getPropertyString(IPropertyKey key, String fallback) { return String.valueOf(map.getOrDefault(key, fallback)); }
    }
}
