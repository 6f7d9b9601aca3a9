import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

// java tools/SourceSet.java <source dir> <output dir> <patterns>
// Copies the sources into the output dir, less those that the patterns keep out of the build.
// One glob a line, relative to the source dir; a line that starts with ! takes a file back in; the last match wins.
public class SourceSet {
  public static void main(String[] a) throws IOException {
    Path src = Paths.get(a[0]), out = Paths.get(a[1]);
    List<String> rules = Arrays.stream(a[2].split("\\s+")).filter(r -> !r.isEmpty()).collect(Collectors.toList());
    List<PathMatcher> matchers = new ArrayList<>();
    for (String r : rules) matchers.add(FileSystems.getDefault().getPathMatcher("glob:" + (r.startsWith("!") ? r.substring(1) : r)));
    if (Files.exists(out)) try (Stream<Path> s = Files.walk(out)) {
      for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
    }
    int kept = 0, left = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
        Path rel = src.relativize(f);
        boolean out_ = false;
        for (int i = 0; i < rules.size(); i++) if (matchers.get(i).matches(rel)) out_ = !rules.get(i).startsWith("!");
        if (out_) { left++; continue; }
        Path dest = out.resolve(rel);
        Files.createDirectories(dest.getParent());
        Files.copy(f, dest);
        kept++;
      }
    }
    System.out.printf("[sources] %d files in the build, %d kept out%n", kept, left);
  }
}
