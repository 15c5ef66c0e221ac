/*
 * Gives Source and Flowing a shared base that holds suppliers for the source fluid, flowing fluid,
 * bucket item and block. The suppliers are read on each call, not at construction, so a fluid may
 * be built before the objects it points to exist. Source returns a fixed 8 from method_15779 and
 * true from method_15793. Flowing keeps a field_15900 value in its state and returns that instead.
 */
package net.callarel.industrialsteel;

import java.util.function.Supplier;

import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2404;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_3610;
import net.minecraft.class_3611;
import net.minecraft.class_3621;

public abstract class MushroomFluid extends class_3621 {
    private final Supplier<class_3611> source;
    private final Supplier<class_3611> flowing;
    private final Supplier<class_1792> bucket;
    private final Supplier<class_2248> block;

    protected MushroomFluid(Supplier<class_3611> source, Supplier<class_3611> flowing,
            Supplier<class_1792> bucket, Supplier<class_2248> block) {
        this.source = source;
        this.flowing = flowing;
        this.bucket = bucket;
        this.block = block;
    }

    @Override
    public class_3611 method_15750() {
        return flowing.get();
    }

    @Override
    public class_3611 method_15751() {
        return source.get();
    }

    @Override
    public class_1792 method_15774() {
        return bucket.get();
    }

    @Override
    public boolean method_15780(class_3611 fluid) {
        // This is an identity check against the objects both suppliers return at call time, so any
        // other fluid gives false, including one from another variant.
        return fluid == source.get() || fluid == flowing.get();
    }

    @Override
    public class_2680 method_15790(class_3610 state) {
        // Starts from the default state of the block supplier's block and sets field_11278 to what
        // method_15741 derives from the given fluid state.
        return block.get().method_9564().method_11657(class_2404.field_11278, method_15741(state));
    }

    public static final class Source extends MushroomFluid {
        public Source(Supplier<class_3611> source, Supplier<class_3611> flowing,
                Supplier<class_1792> bucket, Supplier<class_2248> block) {
            super(source, flowing, bucket, block);
        }

        @Override
        public int method_15779(class_3610 state) {
            return 8;
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return true;
        }
    }

    public static final class Flowing extends MushroomFluid {
        public Flowing(Supplier<class_3611> source, Supplier<class_3611> flowing,
                Supplier<class_1792> bucket, Supplier<class_2248> block) {
            super(source, flowing, bucket, block);
            // Sets field_15900 to 7 on the default state, so a new Flowing state returns 7 from
            // method_15779.
            method_15781(method_15783().method_11664().method_11657(field_15900, 7));
        }

        @Override
        protected void method_15775(class_2689.class_2690<class_3611, class_3610> builder) {
            super.method_15775(builder);
            // Adds field_15900 to the parent's properties; the constructor and method_15779 both
            // read or set it.
            builder.method_11667(field_15900);
        }

        @Override
        public int method_15779(class_3610 state) {
            return state.method_11654(field_15900);
        }

        @Override
        public boolean method_15793(class_3610 state) {
            return false;
        }
    }
}
