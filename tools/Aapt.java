// Build step (generate-sources): compiles the Android resources with Debian's aapt (v1) and writes the R classes.
// Usage: java tools/Aapt.java <basedir> <target> <framework-res.apk>
//  - each AAR of target/android/aars-main.txt: its res/ goes to target/android/res/<aar name>, rewritten into a form
//    that aapt v1 and the API 29 framework-res.apk accept (see Rewriter); its package and R.txt go to
//    target/android/libs. src/main/res gets the same rewriting into target/android/res/_app.
//  - aapt packages the app's res (first, so that it wins) and the AARs' res, in class path order, into
//    target/android/resources.ap_ and writes target/android/R.txt.
//  - R classes are written from R.txt into target/generated-sources/aapt: the app's R with every symbol, and one R
//    per AAR package with the symbols of that AAR's own R.txt, valued from the app's R.txt (0 when absent).
//    com.appsflyer.R also gets the symbols of the app's own res: the project's code names its ids through it.
// Each step is skipped when its inputs are unchanged (stamp files in target/android).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

public class Aapt {
	static final String APP_PACKAGE = "com.calsara.keemojikeyboard.keyboard";
	static final List<String> APP_RES_ALIASES = List.of("com.appsflyer");
	static final String ANDROID_NS = "http://schemas.android.com/apk/res/android", AAPT_NS = "http://schemas.android.com/aapt";
	static final String XMLNS = "http://www.w3.org/2000/xmlns/";
	static final Pattern ANDROID_REF = Pattern.compile("([@?])android:(?:([a-z]+)/)?([\\w.]+)");
	static final Map<String, String> NEUTRAL = Map.of("color", "#FF808080", "drawable", "#00000000", "dimen", "0dp",
			"integer", "0", "bool", "false", "fraction", "0%", "string", "");
	static final Pattern ID_REF = Pattern.compile("(=\\s*[\"']\\s*)@id/(?=[\\w.]+[\"'])");
	static final String STANDIN_FORMAT = "reference|string|color|dimension|boolean|integer|float|fraction";
	static Map<String, Set<String>> framework = new HashMap<>(); // public resources of framework-res.apk, by type
	static int rewrites;

	public static void main(String[] args) throws Exception {
		long t0 = System.currentTimeMillis();
		Path base = Paths.get(args[0]), target = Paths.get(args[1]), fwApk = Paths.get(args[2]);
		Path android = target.resolve("android"), resDir = android.resolve("res"), libDir = android.resolve("libs");
		Path appRes = base.resolve("src/main/res"), assets = base.resolve("src/main/assets");
		Path manifest = base.resolve("src/main/AndroidManifest.xml"), gen = target.resolve("generated-sources/aapt");
		List<String> aars = readList(android.resolve("aars-main.txt"));
		Map<String, String> names = new LinkedHashMap<>(); // AAR path -> its directory name under res/ and libs/
		for (String aar : aars) {
			String n = Paths.get(aar).getFileName().toString().replaceFirst("\\.aar$", "");
			names.put(aar, names.containsValue(n) ? n + "-" + names.size() : n);
		}
		String libStamp = String.join(File.pathSeparator, aars) + "|" + listing(fwApk) + listing(base.resolve("tools/Aapt.java"));
		String appStamp = libStamp + "|" + listing(appRes);
		String aaptStamp = appStamp + "|" + listing(manifest) + listing(assets);

		boolean libsDone = stampIs(android.resolve("aapt-libs.stamp"), libStamp) && Files.isDirectory(resDir);
		boolean appDone = libsDone && stampIs(android.resolve("aapt-app.stamp"), appStamp);
		if (!appDone) readFramework(fwApk);
		if (!libsDone) {
			for (Path d : List.of(resDir, libDir, android.resolve("aar"))) deleteTree(d);
			Files.createDirectories(libDir);
			for (String aar : aars) unpack(Paths.get(aar), names.get(aar), android.resolve("aar"), resDir, libDir);
			deleteTree(android.resolve("aar"));
			System.out.println("Aapt: AAR resources rewritten (" + rewrites + " changes)");
			Files.writeString(android.resolve("aapt-libs.stamp"), libStamp);
		}
		Path app = resDir.resolve("_app");
		if (!appDone) {
			deleteTree(app);
			if (Files.isDirectory(appRes)) new Rewriter(app).rewrite(appRes);
			Files.writeString(android.resolve("aapt-app.stamp"), appStamp);
		}
		if (appDone && stampIs(android.resolve("aapt.stamp"), aaptStamp) && Files.exists(android.resolve("resources.ap_"))
				&& Files.isDirectory(gen)) return;

		// aapt writes R.txt only along with R.java (-J): that one goes to a scratch directory
		Files.createDirectories(android.resolve("r-scratch"));
		List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay",
				"-M", manifest.toString(), "-I", fwApk.toString(), "-J", android.resolve("r-scratch").toString(),
				"--output-text-symbols", android.toString(), "-F", android.resolve("resources.ap_").toString()));
		if (Files.isDirectory(app)) cmd.addAll(List.of("-S", app.toString()));
		for (String n : names.values()) if (Files.isDirectory(resDir.resolve(n))) cmd.addAll(List.of("-S", resDir.resolve(n).toString()));
		if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		if (p.waitFor() != 0) {
			System.err.println(out.trim());
			System.err.println("Aapt: aapt package failed (target/android/res/_app is a rewritten copy of src/main/res)");
			System.exit(1);
		}

		Map<String, Sym> symbols = readSymbols(Files.readAllLines(android.resolve("R.txt")));
		Map<String, Map<String, Sym>> classes = new LinkedHashMap<>();
		classes.put(APP_PACKAGE, symbols);
		for (String n : names.values()) {
			Path txt = libDir.resolve(n + ".txt");
			if (!Files.exists(txt)) continue;
			List<String> lines = Files.readAllLines(txt);
			String pkg = lines.get(0);
			if (!pkg.equals(APP_PACKAGE)) classes.computeIfAbsent(pkg, k -> new LinkedHashMap<>()).putAll(readSymbols(lines));
		}
		Set<String> own = ownSymbols(app);
		for (String pkg : APP_RES_ALIASES) {
			Map<String, Sym> m = classes.computeIfAbsent(pkg, k -> new LinkedHashMap<>());
			symbols.forEach((k, s) -> { if (own.contains(k) || own.contains("styleable/" + s.parent)) m.put(k, s); });
		}
		deleteTree(gen);
		for (Map.Entry<String, Map<String, Sym>> c : classes.entrySet()) writeR(gen, c.getKey(), c.getValue(), symbols);
		Files.writeString(android.resolve("aapt.stamp"), aaptStamp);
		System.out.println("Aapt: resources.ap_ and " + classes.size() + " R classes (" + symbols.size() + " symbols) in "
				+ (System.currentTimeMillis() - t0) + " ms");
	}

	/** Unpacks one AAR: its res/ rewritten into res/<name>, its package and R.txt into libs/<name>.txt. */
	static void unpack(Path aar, String name, Path scratch, Path resDir, Path libDir) throws Exception {
		Path raw = scratch.resolve(name);
		String pkg = null, rTxt = "";
		try (ZipFile zip = new ZipFile(aar.toFile())) {
			for (ZipEntry e : Collections.list(zip.entries())) {
				String n = e.getName();
				if (n.equals("AndroidManifest.xml")) {
					Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8));
					if (m.find()) pkg = m.group(1);
				} else if (n.equals("R.txt")) {
					rTxt = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
				} else if (n.startsWith("res/") && !e.isDirectory()) {
					Path dest = raw.resolve(n);
					Files.createDirectories(dest.getParent());
					try (InputStream in = zip.getInputStream(e)) { Files.copy(in, dest); }
				}
			}
		}
		if (pkg != null && !rTxt.isBlank()) Files.writeString(libDir.resolve(name + ".txt"), pkg + "\n" + rTxt);
		if (Files.isDirectory(raw.resolve("res"))) new Rewriter(resDir.resolve(name)).rewrite(raw.resolve("res"));
	}

	/**
	 * Copies a res/ directory, rewriting what aapt v1 with the API 29 framework rejects:
	 * <macro> is inlined at each @macro/ use; <id name> becomes <item type="id">; <dimen>30%</dimen> becomes a
	 * fraction item; in a declare-styleable, duplicate attrs are dropped, android: attrs lose their format, and an
	 * android: attr newer than API 29 becomes the stand-in attr android_NAME (so the R.styleable field survives);
	 * an inline <aapt:attr> becomes a file NAME__inlineN.xml; @id/ in XML files becomes @+id/; android: attributes
	 * newer than API 29 are dropped (XML attributes, style items); a reference to an android: resource newer than
	 * API 29 gets a neutral value of its type, or is dropped when there is none.
	 */
	static class Rewriter {
		final Path dst;
		final Map<String, String> macros = new HashMap<>();
		final Set<String> standins = new TreeSet<>();
		boolean changed;

		Rewriter(Path dst) { this.dst = dst; }

		void rewrite(Path src) throws Exception {
			List<Path> files;
			try (Stream<Path> s = Files.walk(src)) { files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()); }
			// XML files but raw ones, @id/ made @+id/ in the text (so that most files keep their layout and line numbers);
			// a file that does not parse is copied for aapt to judge
			Map<Path, String> texts = new HashMap<>();
			Map<Path, Document> docs = new HashMap<>();
			for (Path f : files) {
				if (!f.toString().endsWith(".xml") || src.relativize(f).getName(0).toString().startsWith("raw")) continue;
				try {
					String text = Files.readString(f), t = isValues(src, f) ? text : ID_REF.matcher(text).replaceAll("$1@+id/");
					if (!t.equals(text)) rewrites++;
					docs.put(f, parse(t));
					texts.put(f, t);
				} catch (IOException | org.xml.sax.SAXException e) { continue; }
				if (isValues(src, f)) for (Element m : children(docs.get(f).getDocumentElement()))
					if (m.getTagName().equals("macro")) macros.put(m.getAttribute("name"), m.getTextContent().trim());
			}
			for (Path f : files) {
				Path out = dst.resolve(src.relativize(f).toString());
				Files.createDirectories(out.getParent());
				Document doc = docs.remove(f);
				if (doc == null) { Files.copy(f, out); continue; }
				changed = false;
				if (isValues(src, f)) values(doc.getDocumentElement());
				else xml(doc.getDocumentElement(), out, new int[1]);
				if (changed) write(doc, out);
				else Files.writeString(out, texts.get(f));
			}
			if (standins.isEmpty()) return;
			StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
			for (String s : standins) sb.append("\t<attr name=\"").append(s).append("\" format=\"" + STANDIN_FORMAT + "\"/>\n");
			Files.createDirectories(dst.resolve("values"));
			Files.writeString(dst.resolve("values/standins__.xml"), sb.append("</resources>\n"));
		}

		static boolean isValues(Path src, Path f) {
			return f.toString().endsWith(".xml") && src.relativize(f).getName(0).toString().split("-")[0].equals("values");
		}

		void values(Element root) {
			for (Element e : children(root)) {
				String tag = e.getTagName();
				macroText(e);
				if (tag.equals("macro")) {
					remove(e);
				} else if (tag.equals("id")) {
					e = rename(e, "item");
					e.setAttribute("type", "id");
					e.setTextContent(null);
				} else if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
					e = rename(e, "item");
					e.setAttribute("type", "dimen");
					e.setAttribute("format", "fraction");
				} else if (tag.equals("declare-styleable")) {
					Set<String> seen = new HashSet<>();
					for (Element a : children(e)) {
						String name = a.getAttribute("name");
						if (!seen.add(name)) { remove(a); continue; }
						if (!name.startsWith("android:")) continue;
						if (a.hasAttribute("format") || a.hasChildNodes()) {
							a.removeAttribute("format");
							a.setTextContent(null);
							changed();
						}
						if (!known("attr", name.substring(8))) {
							a.setAttribute("name", "android_" + name.substring(8));
							standins.add("android_" + name.substring(8));
							changed();
						}
					}
				} else if (tag.equals("style")) {
					for (Element item : children(e)) {
						String name = item.getAttribute("name");
						String refType = unknownRef(item.getTextContent());
						if (name.startsWith("android:") && !known("attr", name.substring(8))) remove(item);
						else if (refType != null) neutral(item, refType);
					}
				} else {
					String refType = unknownRef(e.getTextContent());
					if (refType != null) neutral(e, tag.equals("item") ? e.getAttribute("type") : tag);
				}
			}
		}

		void xml(Element e, Path out, int[] inline) throws Exception {
			for (Element c : children(e)) {
				if (AAPT_NS.equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) extract(c, out, inline);
				else xml(c, out, inline);
			}
			NamedNodeMap attrs = e.getAttributes();
			for (int i = attrs.getLength() - 1; i >= 0; i--) {
				Attr a = (Attr) attrs.item(i);
				if (XMLNS.equals(a.getNamespaceURI())) continue;
				String v = a.getValue(), refType = unknownRef(v);
				if (ANDROID_NS.equals(a.getNamespaceURI()) && !known("attr", a.getLocalName())) {
					e.removeAttributeNode(a);
				} else if (!macro(v).equals(v)) {
					a.setValue(macro(v));
				} else if (refType != null) {
					String n = NEUTRAL.get(refType);
					if (n == null || n.isEmpty()) e.removeAttributeNode(a);
					else a.setValue(n);
				} else continue;
				changed();
			}
		}

		/** Moves an inline <aapt:attr> into a resource file of its own beside the file that holds it. */
		void extract(Element attr, Path out, int[] inline) throws Exception {
			Element parent = (Element) attr.getParentNode();
			String base = out.getFileName().toString().replaceFirst("\\.xml$", ""), name = base + "__inline" + inline[0]++;
			String type = out.getParent().getFileName().toString().split("-")[0];
			Document doc = newBuilder().newDocument();
			Element root = (Element) doc.importNode(children(attr).get(0), true);
			doc.appendChild(root);
			NamedNodeMap decls = attr.getOwnerDocument().getDocumentElement().getAttributes();
			for (int i = 0; i < decls.getLength(); i++) {
				Attr d = (Attr) decls.item(i);
				if (XMLNS.equals(d.getNamespaceURI()) && !root.hasAttributeNS(XMLNS, d.getLocalName())) root.setAttributeNS(XMLNS, d.getName(), d.getValue());
			}
			Path file = out.resolveSibling(name + ".xml");
			boolean outer = changed;
			xml(root, file, new int[1]);
			write(doc, file);
			changed = outer;
			String qname = attr.getAttribute("name"), prefix = qname.contains(":") ? qname.substring(0, qname.indexOf(':')) : null;
			parent.setAttributeNS(prefix == null ? null : parent.lookupNamespaceURI(prefix), qname, "@" + type + "/" + name);
			remove(attr);
		}

		/** Gives a definition or style item that refers to an unknown android: resource a neutral value, or drops it. */
		void neutral(Element e, String type) {
			String n = NEUTRAL.get(type);
			if (n == null) remove(e);
			else { e.setTextContent(n); changed(); }
		}

		void macroText(Element e) {
			for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
				if (n instanceof Element) macroText((Element) n);
				else if (n instanceof Text && !macro(n.getNodeValue().trim()).equals(n.getNodeValue().trim())) {
					n.setNodeValue(macro(n.getNodeValue().trim()));
					changed();
				}
			}
		}

		String macro(String v) {
			for (int i = 0; i < 10 && v.startsWith("@macro/") && macros.containsKey(v.substring(7)); i++) v = macros.get(v.substring(7));
			return v;
		}

		Element rename(Element e, String tag) {
			changed();
			return (Element) e.getOwnerDocument().renameNode(e, null, tag);
		}

		void remove(Node n) {
			n.getParentNode().removeChild(n);
			changed();
		}

		void changed() {
			changed = true;
			rewrites++;
		}
	}

	/** The type of an android: resource that the API 29 framework does not have, or null. */
	static String unknownRef(String v) {
		Matcher m = ANDROID_REF.matcher(v.trim());
		if (!m.matches()) return null;
		String type = m.group(2) != null ? m.group(2) : m.group(1).equals("?") ? "attr" : null;
		return type == null || known(type, m.group(3)) ? null : type;
	}

	static boolean known(String type, String name) {
		return framework.getOrDefault(type, Set.of()).contains(name);
	}

	/** Reads the public resources of framework-res.apk: the "spec resource" lines of aapt's dump with the public flag. */
	static void readFramework(Path apk) throws Exception {
		Pattern spec = Pattern.compile("spec resource 0x\\p{XDigit}+ android:(\\w+)/(\\S+): flags=0x(\\p{XDigit}+)");
		Process p = new ProcessBuilder("aapt", "dump", "resources", apk.toString()).start();
		for (String line : new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
			Matcher m = spec.matcher(line);
			if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0)
				framework.computeIfAbsent(m.group(1), k -> new HashSet<>()).add(m.group(2));
		}
		if (p.waitFor() != 0 || framework.isEmpty()) throw new IllegalStateException("aapt dump resources " + apk + " failed");
	}

	/** One line of an R.txt; parent is the styleable array an index belongs to. */
	record Sym(String type, String name, boolean array, String value, String parent) {}

	static Map<String, Sym> readSymbols(List<String> lines) {
		Map<String, Sym> syms = new LinkedHashMap<>();
		String array = null;
		for (String line : lines) {
			String[] f = line.trim().split(" ", 4);
			if (f.length < 4 || !f[0].startsWith("int")) continue;
			boolean isArray = f[0].equals("int[]");
			if (isArray) array = f[2];
			String parent = f[1].equals("styleable") && !isArray && array != null && f[2].startsWith(array + "_") ? array : null;
			syms.put(f[1] + "/" + f[2], new Sym(f[1], f[2], isArray, f[3].trim(), parent));
		}
		return syms;
	}

	static void writeR(Path gen, String pkg, Map<String, Sym> syms, Map<String, Sym> values) throws IOException {
		Map<String, List<Sym>> byType = new TreeMap<>();
		for (Sym s : syms.values()) byType.computeIfAbsent(s.type, k -> new ArrayList<>()).add(s);
		StringBuilder sb = new StringBuilder("// Generated by tools/Aapt.java from target/android/R.txt\npackage " + pkg + ";\n\npublic final class R {\n");
		for (Map.Entry<String, List<Sym>> t : byType.entrySet()) {
			sb.append("\tpublic static final class ").append(t.getKey()).append(" {\n");
			for (Sym s : t.getValue()) {
				Sym v = values.get(s.type + "/" + s.name);
				if (s.array) sb.append("\t\tpublic static final int[] ").append(s.name).append(" = { ")
						.append(v == null ? "" : v.value.replaceAll("^\\{|\\}$", "").trim()).append(" };\n");
				else sb.append("\t\tpublic static final int ").append(s.name).append(" = ").append(v == null ? "0" : v.value).append(";\n");
			}
			sb.append("\t}\n");
		}
		Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
		Files.createDirectories(file.getParent());
		Files.writeString(file, sb.append("}\n"));
	}

	/** The symbols (type/name) that a res directory defines itself. */
	static Set<String> ownSymbols(Path res) throws Exception {
		Set<String> own = new HashSet<>();
		if (!Files.isDirectory(res)) return own;
		Pattern newId = Pattern.compile("@\\+id/([\\w.]+)");
		List<Path> files;
		try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
		for (Path f : files) {
			String type = res.relativize(f).getName(0).toString().split("-")[0], file = f.getFileName().toString();
			if (!type.equals("values")) own.add(type + "/" + file.substring(0, file.indexOf('.') < 0 ? file.length() : file.indexOf('.')));
			if (!file.endsWith(".xml")) continue;
			Matcher m = newId.matcher(Files.readString(f));
			while (m.find()) own.add("id/" + m.group(1).replace('.', '_'));
			if (!type.equals("values")) continue;
			for (Element e : children(parse(f).getDocumentElement())) {
				String tag = e.getTagName(), name = e.getAttribute("name").replace('.', '_');
				String t = switch (tag) {
					case "item" -> e.getAttribute("type");
					case "string-array", "integer-array" -> "array";
					case "declare-styleable" -> "styleable";
					case "public", "eat-comment", "skip", "macro" -> "";
					default -> tag;
				};
				if (!t.isEmpty()) own.add(t + "/" + name);
				if (tag.equals("declare-styleable")) for (Element a : children(e))
					if (!a.getAttribute("name").startsWith("android:")) own.add("attr/" + a.getAttribute("name"));
			}
		}
		return own;
	}

	static List<Element> children(Node n) {
		List<Element> l = new ArrayList<>();
		for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) if (c instanceof Element) l.add((Element) c);
		return l;
	}

	static DocumentBuilder newBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
		f.setNamespaceAware(true);
		return f.newDocumentBuilder();
	}

	static Document parse(Path f) throws Exception {
		return newBuilder().parse(f.toFile());
	}

	static Document parse(String xml) throws Exception {
		return newBuilder().parse(new org.xml.sax.InputSource(new StringReader(xml)));
	}

	static void write(Document doc, Path out) throws Exception {
		Transformer t = TransformerFactory.newInstance().newTransformer();
		t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
		doc.setXmlStandalone(true);
		try (OutputStream os = Files.newOutputStream(out)) { t.transform(new DOMSource(doc), new StreamResult(os)); }
	}

	static boolean stampIs(Path stamp, String value) throws IOException {
		return Files.exists(stamp) && Files.readString(stamp).equals(value);
	}

	/** A digest of the names, sizes and times of the files under p (or "-" when p does not exist). */
	static String listing(Path p) throws Exception {
		if (!Files.exists(p)) return "-";
		MessageDigest md = MessageDigest.getInstance("SHA-256");
		try (Stream<Path> s = Files.walk(p)) {
			for (Path f : s.filter(Files::isRegularFile).sorted().collect(Collectors.toList()))
				md.update((f + " " + Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
		}
		return HexFormat.of().formatHex(md.digest());
	}

	static List<String> readList(Path p) throws IOException {
		String s = Files.exists(p) ? Files.readString(p).trim() : "";
		return s.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(s.split(File.pathSeparator)));
	}

	static void deleteTree(Path p) throws IOException {
		if (!Files.exists(p)) return;
		try (Stream<Path> s = Files.walk(p)) {
			for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
		}
	}
}
