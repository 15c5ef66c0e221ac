// Stand-in for newer Mixin's enum mixins (extra constants declared in an enum annotated @Mixin), which no served
// Mixin applies: Mixin gets the enum mixin stripped of its constants, then the constants are added to the target
// after Mixin has transformed it.
package net.fabricmc.loader.impl.mixin;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.SimpleRemapper;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.FieldNode;
import org.objectweb.asm.tree.InsnList;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.LabelNode;
import org.objectweb.asm.tree.LdcInsnNode;
import org.objectweb.asm.tree.LineNumberNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TypeInsnNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class EnumMixins implements Opcodes {
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String INTRINSICS = "org/spongepowered/asm/mixin/MixinIntrinsics";
    private static final Set<String> ENUM_METHODS = Set.of("<init>", "<clinit>", "values", "valueOf", "$values");
    /** Target internal name -> unstripped enum mixins (class nodes as read) for it. */
    private static final Map<String, List<ClassNode>> KEPT = new ConcurrentHashMap<>();
    private static final Set<String> SEEN = ConcurrentHashMap.newKeySet();

    private EnumMixins() {
    }

    /** Called for every class node Mixin asks for: an enum mixin is kept and handed out stripped. */
    static ClassNode serve(ClassNode node) {
        if ((node.access & ACC_ENUM) == 0 || node.invisibleAnnotations == null) return node;
        List<String> targets = new ArrayList<>();
        for (AnnotationNode a : node.invisibleAnnotations) {
            if (!MIXIN.equals(a.desc) || a.values == null) continue;
            for (int i = 0; i < a.values.size(); i += 2) {
                if (!a.values.get(i).equals("value") && !a.values.get(i).equals("targets")) continue;
                for (Object v : (List<?>) a.values.get(i + 1)) {
                    targets.add(v instanceof Type t ? t.getInternalName() : ((String) v).replace('.', '/'));
                }
            }
        }
        if (targets.isEmpty()) return node;
        // SEEN keeps a mixin from being added to KEPT twice when Mixin asks for its node again,
        // and the copy is taken before stripping, so apply still sees the constants and the
        // mixin's <clinit>.
        if (SEEN.add(node.name)) {
            ClassNode copy = new ClassNode();
            node.accept(copy);
            for (String target : targets) KEPT.computeIfAbsent(target, k -> new ArrayList<>()).add(copy);
        }
        node.fields.removeIf(f -> (f.access & ACC_ENUM) != 0 || f.name.equals("$VALUES"));
        node.methods.removeIf(m -> ENUM_METHODS.contains(m.name));
        return node;
    }

    static boolean isTarget(String internalName) {
        return KEPT.containsKey(internalName);
    }

    /** Adds the kept enum mixins' constants to the (already mixed) target class. */
    static byte[] apply(String target, byte[] bytes) {
        ClassNode cls = new ClassNode();
        new ClassReader(bytes).accept(cls, 0);
        MethodNode clinit = method(cls, "<clinit>", "()V");
        String arrayDesc = "[L" + target + ";";
        AbstractInsnNode store = putStatic(clinit, target, "$VALUES", arrayDesc);
        // Added constants take ordinals after the target's own, so with 3 constants already
        // declared, the first added gets 3 and the next gets 4.
        int ordinal = (int) cls.fields.stream().filter(f -> (f.access & ACC_ENUM) != 0).count();
        int oldCount = ordinal;
        List<String> added = new ArrayList<>();
        InsnList code = new InsnList();
        for (ClassNode original : KEPT.get(target)) {
            ClassNode mixin = new ClassNode();
            original.accept(new ClassRemapper(mixin, new SimpleRemapper(original.name, target)));
            MethodNode init = method(mixin, "<clinit>", "()V");
            AbstractInsnNode end = putStatic(init, target, "$VALUES", arrayDesc).getPrevious();
            // Only a <clinit> whose $VALUES store comes right after a call to $values is handled,
            // and everything before that call is what gets copied.
            if (!(end instanceof MethodInsnNode values && values.name.equals("$values"))) {
                throw new IllegalStateException("Unsupported <clinit> shape in enum mixin " + original.name);
            }
            Map<LabelNode, LabelNode> labels = new HashMap<>();
            for (AbstractInsnNode i = init.instructions.getFirst(); i != null; i = i.getNext()) {
                if (i instanceof LabelNode l) labels.put(l, new LabelNode());
            }
            int current = -1;
            for (AbstractInsnNode i = init.instructions.getFirst(); i != end; i = i.getNext()) {
                AbstractInsnNode copy = i.clone(labels);
                if (i instanceof LineNumberNode) continue;
                if (i.getOpcode() == NEW && ((TypeInsnNode) i).desc.equals(target)) {
                    current = ordinal++;
                    // new T; dup; ldc "NAME"; <the mixin's own ordinal>: that last one becomes the target's
                    while (!(i instanceof LdcInsnNode ldc && ldc.cst instanceof String)) {
                        code.add(i.clone(labels));
                        i = i.getNext();
                    }
                    code.add(i.clone(labels));
                    // Label and line nodes have negative opcodes, so this steps past them to the
                    // mixin's own ordinal push, which is then swapped for the target ordinal.
                    do i = i.getNext(); while (i.getOpcode() < 0);
                    copy = new LdcInsnNode(current);
                } else if (i instanceof MethodInsnNode m && m.owner.equals(INTRINSICS)
                        && m.name.equals("currentEnumOrdinal")) {
                    copy = new LdcInsnNode(current);
                } else if (i instanceof MethodInsnNode m && m.owner.equals(target) && m.name.equals("<init>")) {
                    method(cls, "<init>", m.desc);
                } else if (i.getOpcode() == PUTSTATIC && ((FieldInsnNode) i).desc.equals("L" + target + ";")) {
                    FieldInsnNode f = (FieldInsnNode) i;
                    added.add(f.name);
                    int access = ACC_PUBLIC | ACC_STATIC | ACC_FINAL | ACC_ENUM;
                    cls.fields.add(new FieldNode(access, f.name, f.desc, null, null));
                }
                code.add(copy);
            }
        }
        // $VALUES = Arrays.copyOf($VALUES, old + new); then store each new constant at its ordinal
        code.add(new FieldInsnNode(GETSTATIC, target, "$VALUES", arrayDesc));
        code.add(new LdcInsnNode(ordinal));
        code.add(new MethodInsnNode(INVOKESTATIC, "java/util/Arrays", "copyOf",
                "([Ljava/lang/Object;I)[Ljava/lang/Object;", false));
        code.add(new TypeInsnNode(CHECKCAST, arrayDesc));
        for (int k = 0; k < added.size(); k++) {
            code.add(new InsnNode(DUP));
            code.add(new LdcInsnNode(oldCount + k));
            code.add(new FieldInsnNode(GETSTATIC, target, added.get(k), "L" + target + ";"));
            code.add(new InsnNode(AASTORE));
        }
        code.add(new FieldInsnNode(PUTSTATIC, target, "$VALUES", arrayDesc));
        // The inserted code runs right after the target's own $VALUES store, so the copied array
        // already holds the original constants.
        clinit.instructions.insert(store, code);
        ClassWriter writer = new ClassWriter(ClassWriter.COMPUTE_MAXS);
        cls.accept(writer);
        MixinAgent.record("enum constants " + added + " -> " + target.replace('/', '.'));
        return writer.toByteArray();
    }

    private static MethodNode method(ClassNode cls, String name, String desc) {
        for (MethodNode m : cls.methods) {
            if (m.name.equals(name) && m.desc.equals(desc)) return m;
        }
        throw new IllegalStateException("No " + name + desc + " in " + cls.name);
    }

    private static AbstractInsnNode putStatic(MethodNode m, String owner, String name, String desc) {
        for (AbstractInsnNode i = m.instructions.getFirst(); i != null; i = i.getNext()) {
            if (i.getOpcode() == PUTSTATIC && i instanceof FieldInsnNode f && f.owner.equals(owner)
                    && f.name.equals(name) && f.desc.equals(desc)) return i;
        }
        throw new IllegalStateException("No store of " + name + " in " + owner + "." + m.name);
    }
}
