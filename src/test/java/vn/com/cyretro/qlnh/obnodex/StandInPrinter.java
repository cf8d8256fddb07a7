package vn.com.cyretro.qlnh.obnodex;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs the LAN printer stand-in (stubs/printer/printer.py) on a free port of 127.0.0.1; it writes each ticket it receives as ticket-N.pbm in outDir. */
public final class StandInPrinter implements AutoCloseable {
    private final Process process;
    public final File outDir;
    public final int port;

    public StandInPrinter() throws Exception {
        outDir = Files.createTempDirectory("printer-out").toFile();
        process = new ProcessBuilder("python3", "stubs/printer/printer.py", "--port", "0", "--out", outDir.getPath())
                .redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = out.readLine();
        Matcher m = line == null ? null : Pattern.compile("127\\.0\\.0\\.1:(\\d+)").matcher(line);
        if (m == null || !m.find()) {
            process.destroy();
            throw new IllegalStateException("printer did not start: " + line);
        }
        port = Integer.parseInt(m.group(1));
        Thread drain = new Thread(() -> out.lines().forEach(System.out::println));
        drain.setDaemon(true);
        drain.start();
    }

    /** The first ticket's PBM header ("P4\nwidth height\n") once it has arrived, else null. */
    public String firstTicketHeader() {
        File ticket = new File(outDir, "ticket-1.pbm");
        if (!ticket.exists()) {
            return null;
        }
        try (BufferedReader r = Files.newBufferedReader(ticket.toPath(), java.nio.charset.StandardCharsets.ISO_8859_1)) {
            return r.readLine() + " " + r.readLine();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        // Through its handle: Process.destroy would also close the output under the drain thread, which then dies of it.
        process.toHandle().destroy();
    }
}
