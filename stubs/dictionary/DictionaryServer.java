/*
 * Stand-in for the online idiom dictionary that IdiomWebParser reads, which these machines can't
 * reach. A small HTTP server on 127.0.0.1 looks each requested word up in dictionary.json and
 * answers in the page structure the parser selects: the word page (basic and detail meaning) and
 * the related-idiom search ("<key>的成语", page pn). Point the app at it with the system property
 * idiom.dictionary.url = "http://127.0.0.1:" + port().
 */
package dictionary;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DictionaryServer {

    /** Results on one search page; pn counts pages from 1. */
    public static final int PAGE_SIZE = 10;

    /** Read from the class path. */
    private static final String DATA_RESOURCE = "dictionary/dictionary.json";

    /** One dictionary entry as dictionary.json writes it; examples write the idiom as "～". */
    public static class Entry {
        public String idiom;
        public String pinyin;
        public String meaning;
        public String source;
        public String story;
        public String example;
        public List<String> synonyms;
        public List<String> antonyms;
        public String explain;
        public String grammar;
        public List<String> topics;
    }

    private final int requestedPort;
    private final List<Entry> entries;
    private HttpServer server;

    /** port 0 takes any free port. */
    public DictionaryServer(int port) throws IOException {
        this.requestedPort = port;
        this.entries = loadEntries();
    }

    public DictionaryServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), requestedPort), 0);
        server.createContext("/s", this::handleSearch);
        server.createContext("/sound", this::handleSound);
        server.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Args: [port], default 0. Runs until the process ends. */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        DictionaryServer dictionary = new DictionaryServer(port).start();
        System.out.println("dictionary stand-in: -Didiom.dictionary.url=http://127.0.0.1:" + dictionary.port());
    }

    private static List<Entry> loadEntries() throws IOException {
        InputStream in = DictionaryServer.class.getClassLoader().getResourceAsStream(DATA_RESOURCE);
        try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            List<Entry> list = new Gson().fromJson(reader, new TypeToken<List<Entry>>() {}.getType());
            return list == null ? Collections.emptyList() : list;
        }
    }

    /**
     * /s?...&wd=word answers the word page, /s?...&wd=key的成语&pn=n a page of related idioms. The
     * parser adds its wd after the one written in its address, so the last wd counts.
     */
    private void handleSearch(HttpExchange exchange) throws IOException {
        String wd = "";
        String pn = "1";
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            String name = URLDecoder.decode(pair.substring(0, eq), "UTF-8");
            String value = URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            if (name.equals("wd")) wd = value;
            if (name.equals("pn")) pn = value;
        }
        StringBuilder body = new StringBuilder();
        Entry entry = find(wd);
        if (entry != null) {
            appendWord(body, entry);
        } else if (wd.endsWith("的成语")) {
            appendRelated(body, wd.substring(0, wd.length() - "的成语".length()), pn);
        }
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(wd)
                + "</title></head><body>" + body + "</body></html>";
        send(exchange, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    private Entry find(String word) {
        for (Entry entry : entries) {
            if (entry.idiom.equals(word)) return entry;
        }
        return null;
    }

    private void appendWord(StringBuilder b, Entry e) throws IOException {
        String sound = "http://127.0.0.1:" + port() + "/sound?wd=" + URLEncoder.encode(e.idiom, "UTF-8");
        b.append("<div id=\"word-header\"><h2><strong>").append(escape(e.idiom)).append("</strong>")
                .append("<span class=\"pinyin\"><b>[").append(escape(e.pinyin)).append("]</b>")
                .append("<a class=\"mp3-play\" url=\"").append(escape(sound)).append("\"></a></span></h2></div>");
        b.append("<div id=\"basicmean-wrapper\"><dl><dt>基本释义</dt><dd><p>").append(escape(e.meaning))
                .append("</p></dd></dl></div>");
        appendSection(b, "<div id=\"source-wrapper\"><h3>出处</h3><p>", e.source, "</p></div>");
        appendSection(b, "<div id=\"story-wrapper\"><h3>典故</h3><div class=\"tab-content\">", e.story, "</div></div>");
        appendSection(b, "<div id=\"liju-wrapper\"><h3>例句</h3><p>", e.example, "</p></div>");
        appendLinks(b, "synonym", "近义词", e.synonyms);
        appendLinks(b, "antonym", "反义词", e.antonyms);
        b.append("<div id=\"detailmean-wrapper\"><h3>详细释义</h3><ul>");
        appendSection(b, "<li>【解释】：", e.explain, "</li>");
        appendSection(b, "<li>【语法】：", e.grammar, "</li>");
        b.append("</ul></div>");
    }

    private static void appendSection(StringBuilder b, String open, String text, String close) {
        if (text != null && !text.isEmpty()) {
            b.append(open).append(escape(text)).append(close);
        }
    }

    private static void appendLinks(StringBuilder b, String id, String label, List<String> words) throws IOException {
        if (words == null || words.isEmpty()) return;
        b.append("<div id=\"").append(id).append("\"><label>").append(label).append("</label>");
        for (String word : words) {
            b.append("<a href=\"/s?wd=").append(URLEncoder.encode(word, "UTF-8")).append("&amp;ptype=zici\">")
                    .append(escape(word)).append("</a>");
        }
        b.append("</div>");
    }

    /** Idioms whose text holds the key come first, then those with a topic word holding it. */
    private void appendRelated(StringBuilder b, String key, String pn) throws IOException {
        List<Entry> found = new ArrayList<>();
        if (!key.isEmpty()) {
            for (Entry entry : entries) {
                if (entry.idiom.contains(key)) found.add(entry);
            }
            for (Entry entry : entries) {
                if (found.contains(entry) || entry.topics == null) continue;
                for (String topic : entry.topics) {
                    if (topic.contains(key)) {
                        found.add(entry);
                        break;
                    }
                }
            }
        }
        int page = Math.max(1, Integer.parseInt(pn.trim()));
        b.append("<div id=\"data-container\">");
        for (int i = (page - 1) * PAGE_SIZE; i < found.size() && i < page * PAGE_SIZE; i++) {
            Entry entry = found.get(i);
            b.append("<div class=\"poem-list-item\"><a data-click=\"{}\" href=\"/s?wd=")
                    .append(URLEncoder.encode(entry.idiom, "UTF-8")).append("&amp;ptype=zici\">")
                    .append(escape(entry.idiom)).append("</a><span class=\"pinyin\">")
                    .append(escape(entry.pinyin)).append("</span></div>");
        }
        b.append("</div>");
    }

    /** /sound?wd=word: silence as long as the word's syllables (8 kHz, 8-bit mono WAV). */
    private void handleSound(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        String wd = query != null && query.startsWith("wd=") ? URLDecoder.decode(query.substring(3), "UTF-8") : "";
        Entry entry = find(wd);
        if (entry == null) {
            exchange.sendResponseHeaders(HttpURLConnection.HTTP_NOT_FOUND, -1);
            exchange.close();
            return;
        }
        // The real dictionary's mp3 link plays the reading; this answers silence instead, 2400
        // samples (0.3 s at 8 kHz) per space-separated pinyin syllable, so a four-syllable pinyin
        // gives 9600 samples, 1.2 s.
        int samples = 2400 * entry.pinyin.trim().split("\\s+").length;
        ByteArrayOutputStream wav = new ByteArrayOutputStream();
        wav.write("RIFF".getBytes(StandardCharsets.US_ASCII));
        // The RIFF size counts every byte after its own eight: the 36 remaining header bytes plus
        // one byte per sample, so 9600 samples give 9636 and a 9644-byte file.
        writeInt(wav, 36 + samples, 4);
        wav.write("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, 16, 4);
        writeInt(wav, 1, 2);
        writeInt(wav, 1, 2);
        writeInt(wav, 8000, 4);
        // The byte rate equals the sample rate, and the block align below is 1, because each
        // sample is one byte of one channel.
        writeInt(wav, 8000, 4);
        writeInt(wav, 1, 2);
        writeInt(wav, 8, 2);
        wav.write("data".getBytes(StandardCharsets.US_ASCII));
        writeInt(wav, samples, 4);
        for (int i = 0; i < samples; i++) {
            // In 8-bit WAV, samples are unsigned and 128 is the zero level, so every sample here
            // is silent.
            wav.write(128);
        }
        send(exchange, "audio/wav", wav.toByteArray());
    }

    private static void writeInt(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            out.write((value >> (8 * i)) & 0xff);
        }
    }

    private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(HttpURLConnection.HTTP_OK, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String escape(String text) {
        return text == null ? "" : text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
