// Build step (generate-sources): puts the classes of the AARs on the class paths and lays out the
// compiled sources. Usage: java tools/Prep.java <basedir> <target>
//  - each AAR of target/android/aars-main.txt: classes.jar and libs/*.jar go into target/classes
//    (with their .kotlin_module files, which Kotlin needs to find top-level functions);
//    AARs only in aars-test.txt go into target/test-classes. A class that the project has as a
//    source of its own is skipped, so that the project's copy wins.
//  - src/main/java, less the files listed in tools/excluded-sources.txt, is copied to target/src-main,
//    which the compilers read.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

public class Prep {
	public static void main(String[] args) throws IOException {
		Path base = Paths.get(args[0]), target = Paths.get(args[1]);
		Path src = base.resolve("src/main/java");
		Set<String> ownClasses = new HashSet<>();
		try (Stream<Path> s = Files.walk(src)) {
			s.filter(p -> p.toString().endsWith(".java") || p.toString().endsWith(".kt")).forEach(p -> {
				String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
				ownClasses.add(rel.substring(0, rel.lastIndexOf('.')));
			});
		}
		List<String> main = readList(target.resolve("android/aars-main.txt"));
		List<String> test = readList(target.resolve("android/aars-test.txt"));
		test.removeAll(main);
		String stamp = String.join(File.pathSeparator, main) + "|" + String.join(File.pathSeparator, test);
		Path stampFile = target.resolve("android/prep.stamp");
		Files.createDirectories(stampFile.getParent());
		if (!Files.exists(stampFile) || !Files.readString(stampFile).equals(stamp)
				|| !Files.isDirectory(target.resolve("classes/androidx"))) {
			for (String aar : main) unpackClasses(Paths.get(aar), target.resolve("classes"), ownClasses);
			for (String aar : test) unpackClasses(Paths.get(aar), target.resolve("test-classes"), ownClasses);
			Files.writeString(stampFile, stamp);
		}
		copySources(base, src, target.resolve("src-main"));
	}

	static List<String> readList(Path p) throws IOException {
		if (!Files.exists(p)) return new ArrayList<>();
		String s = Files.readString(p).trim();
		return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(File.pathSeparator)));
	}

	static void unpackClasses(Path aar, Path out, Set<String> own) throws IOException {
		try (ZipFile zip = new ZipFile(aar.toFile())) {
			for (ZipEntry e : Collections.list(zip.entries())) {
				String n = e.getName();
				if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
					try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(e))) {
						for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
							String cn = c.getName();
							if (c.isDirectory() || (cn.startsWith("META-INF/") && !cn.endsWith(".kotlin_module"))) continue;
							if (cn.endsWith(".class")) {
								String top = cn.substring(0, cn.length() - 6);
								int d = top.indexOf('$');
								if (own.contains(d < 0 ? top : top.substring(0, d))) continue;
							}
							Path dest = out.resolve(cn);
							Files.createDirectories(dest.getParent());
							Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
						}
					}
				}
			}
		}
	}

	static void copySources(Path base, Path src, Path out) throws IOException {
		Set<String> excluded = new HashSet<>();
		for (String line : Files.readAllLines(base.resolve("tools/excluded-sources.txt"))) {
			line = line.trim();
			if (!line.isEmpty() && !line.startsWith("#")) excluded.add(line);
		}
		if (Files.exists(out)) {
			try (Stream<Path> s = Files.walk(out)) {
				for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
			}
		}
		int n = 0;
		try (Stream<Path> s = Files.walk(src)) {
			for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
				String rel = src.relativize(p).toString().replace(File.separatorChar, '/');
				if (excluded.remove(rel)) continue;
				Path dest = out.resolve(rel);
				Files.createDirectories(dest.getParent());
				Files.copy(p, dest);
				n++;
			}
		}
		if (!excluded.isEmpty()) throw new IllegalStateException("excluded-sources.txt names missing files: " + excluded);
		System.out.println("Prep: " + n + " sources to compile");
	}
}
