package vn.com.cyretro.qlnh.obnodex;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Runs the LAN server stand-in (stubs/server/server.py) on 127.0.0.1 for a test, on a copy of its seed data. */
public final class LanServer implements AutoCloseable {
    private final Process process;
    public final File dataDir;
    public final int port;

    public LanServer() throws Exception {
        dataDir = Files.createTempDirectory("lan-data").toFile();
        process = new ProcessBuilder("python3", "stubs/server/server.py", "--port", "0", "--udp-port", "0",
                "--data", dataDir.getPath()).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line = out.readLine();
        Matcher m = line == null ? null : Pattern.compile("http://127\\.0\\.0\\.1:(\\d+)").matcher(line);
        if (m == null || !m.find()) {
            process.destroy();
            throw new IllegalStateException("LAN server did not start: " + line);
        }
        port = Integer.parseInt(m.group(1));
        Thread drain = new Thread(() -> out.lines().forEach(System.out::println));
        drain.setDaemon(true);
        drain.start();
    }

    /** The address a user types in the login's company-code field in LAN mode. */
    public String address() {
        return "127.0.0.1:" + port;
    }

    /** Adds an order at the server as a waiter's device would (the server's add-order command). */
    public String addOrder(String... itemsAndOptions) throws Exception {
        return run("add-order", itemsAndOptions);
    }

    /** Cancels an order (by id or number) at the server as a cashier's device would (the server's cancel-order command). */
    public String cancelOrder(String order) throws Exception {
        return run("cancel-order", "--order", order);
    }

    /** Records at the server that the customer sent back one of the order's item (the server's return-item command). */
    public String returnItem(String order, String item) throws Exception {
        return run("return-item", "--order", order, "--item", item);
    }

    /** Has the server's hub remind the order's kitchens of it (the server's remind-kitchen command). */
    public String remindKitchen(String order) throws Exception {
        return run("remind-kitchen", "--order", order);
    }

    private String run(String command, String... options) throws Exception {
        List<String> cmd = new ArrayList<>(Arrays.asList("python3", "stubs/server/server.py", command,
                "--data", dataDir.getPath(), "--wait", "10"));
        cmd.addAll(Arrays.asList(options));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String result = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            throw new IllegalStateException(result);
        }
        return result;
    }

    @Override
    public void close() {
        // Through its handle: Process.destroy would also close the output under the drain thread, which then dies of it.
        process.toHandle().destroy();
    }
}
