// Rewrites android.support.* AARs/JARs to AndroidX with jetifier-processor (Maven Central; the
// jetifier-standalone CLI is not there). Run by scripts/android-res.sh with the JDK's
// single-file source launcher:  java -cp <jetifier-processor + deps> Jetify.java in1 out1 [in2 out2 ...]
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.FileMapping;
import com.android.tools.build.jetifier.processor.Processor;
import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

@SuppressWarnings("deprecation")
public class Jetify {
    public static void main(String[] args) {
        // Arguments come in input/output pairs, so an empty or odd-length list cannot be mapped;
        // exit status 2 marks a usage error.
        if (args.length == 0 || args.length % 2 != 0) {
            System.err.println("usage: Jetify <in.aar> <out.aar> [<in> <out> ...]");
            System.exit(2);
        }
        // LinkedHashSet keeps the pairs in command-line order.
        Set<FileMapping> files = new LinkedHashSet<>();
        for (int i = 0; i < args.length; i += 2) {
            files.add(new FileMapping(new File(args[i]), new File(args[i + 1])));
        }
        // Default config in forward mode (reversedMode false), so android.support references are
        // rewritten to AndroidX.
        Processor processor = Processor.Companion.createProcessor3(
                ConfigParser.INSTANCE.loadDefaultConfig(),
                /* reversedMode */ false,
                /* rewritingSupportLib */ false,
                /* useFallbackIfTypeIsMissing */ true,
                /* allowAmbiguousPackages */ false,
                /* stripSignatures */ false,
                /* dataBindingVersion */ null);
        // copyUnmodifiedLibsAlso = true: always write <out>; skipLibsWithAndroidXReferences = false
        processor.transform2(files, true, false);
    }
}
