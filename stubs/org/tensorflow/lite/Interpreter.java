// Stand-in for the TensorFlow Lite Interpreter (an outside library): the real one needs Android
// native libraries that cannot load on this JVM. It checks the model's file identifier and fills
// the outputs with values drawn from a generator seeded by the model and input contents. A float
// row of six or more values is read as a detector row (centre x, y, width, height, objectness,
// label scores): about one in CONFIDENT_ROW_ODDS is confident, so a photo gets a few boxes.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public final class Interpreter implements AutoCloseable {

    public static class Options {
        private int numThreads = -1;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }
    }

    private static final int CONFIDENT_ROW_ODDS = 5000;

    private final long modelHash;
    private boolean closed;

    public Interpreter(ByteBuffer model) {
        this(model, new Options());
    }

    public Interpreter(ByteBuffer model, Options options) {
        // A model is a FlatBuffers file: its identifier "TFL3" sits at bytes 4..7.
        if (model == null || model.limit() < 8
                || model.get(4) != 'T' || model.get(5) != 'F' || model.get(6) != 'L' || model.get(7) != '3') {
            throw new IllegalArgumentException("The model buffer is not a TensorFlow Lite model: no TFL3 identifier");
        }
        modelHash = hash(1125899906842597L, model);
    }

    public void run(Object input, Object output) {
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, output);
        runForMultipleInputsOutputs(new Object[] {input}, outputs);
    }

    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        if (closed) {
            throw new IllegalStateException("The interpreter is closed");
        }
        long seed = modelHash;
        for (Object input : inputs) {
            seed = hash(seed, input);
        }
        Random random = new Random(seed);
        for (Object output : new TreeMap<>(outputs).values()) {
            fill(output, random);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    private static long hash(long h, Object value) {
        if (value instanceof ByteBuffer) {
            ByteBuffer buffer = ((ByteBuffer) value).duplicate();
            for (int i = 0; i < buffer.limit(); i++) {
                h = 31 * h + buffer.get(i);
            }
        } else if (value instanceof float[]) {
            for (float f : (float[]) value) {
                h = 31 * h + Float.floatToIntBits(f);
            }
        } else if (value instanceof byte[]) {
            for (byte b : (byte[]) value) {
                h = 31 * h + b;
            }
        } else if (value instanceof Object[]) {
            for (Object item : (Object[]) value) {
                h = hash(h, item);
            }
        } else {
            throw new IllegalArgumentException("Unsupported input type: " + value);
        }
        return h;
    }

    private static void fill(Object output, Random random) {
        if (output instanceof float[]) {
            float[] values = (float[]) output;
            for (int i = 0; i < values.length; i++) {
                values[i] = random.nextFloat();
            }
            if (values.length >= 6) {
                values[2] = 0.05f + 0.15f * values[2];
                values[3] = 0.1f + 0.2f * values[3];
                values[4] = random.nextInt(CONFIDENT_ROW_ODDS) == 0 ? 0.5f + 0.5f * values[4] : 0.2f * values[4];
            }
        } else if (output instanceof byte[]) {
            random.nextBytes((byte[]) output);
        } else if (output instanceof Object[]) {
            for (Object item : (Object[]) output) {
                fill(item, random);
            }
        } else {
            throw new IllegalArgumentException("Unsupported output type: " + output);
        }
    }
}
