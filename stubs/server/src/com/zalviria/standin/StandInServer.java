package com.zalviria.standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's server, which can't be had. A small HTTP server on 127.0.0.1 that speaks
 * the app's wire format under the base path /im (legacy zalviria.ashx?req=... calls and the
 * NetworkManager calls of com.zalviria.networklib.ApiPaths). Its state lives in memory, seeded
 * from standin-seed.json on the classpath; every reply is computed from that state and from what
 * was posted. Each area's calls live in one handler class, registered in register() below.
 *
 * From tests: StandInServer server = StandInServer.start(0); server.url(); server.state(); server.stop().
 * From the command line: java com.zalviria.standin.StandInServer [port] (0 or none = any free port),
 * or see README.md.
 */
public class StandInServer {

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final State state;

    private StandInServer(int port) throws IOException {
        state = State.load();
        Router router = new Router(state);
        register(router, state);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(Router.BASE, router);
        http.setExecutor(executor);
        http.start();
    }

    /** The one place where each area's handlers are registered. */
    private static void register(Router router, State state) {
        new AuthHandlers(state).register(router);
        new RequestHandlers(state).register(router);
        new LeaveHandlers(state).register(router);
        new CalendarHandlers(state).register(router);
        new DirectoryHandlers(state).register(router);
        new ProfileHandlers(state).register(router);
        new CrmHandlers(state).register(router);
        new HubHandlers(state).register(router);
        new RequisitionHandlers(state).register(router);
        new StockTakeHandlers(state).register(router);
        new TravelHandlers(state).register(router);
        new ChecklistHandlers(state).register(router);
        new RepairHandlers(state).register(router);
        new PunchCardHandlers(state).register(router);
        new AttachmentHandlers(state).register(router);
        new MenuHandlers(state).register(router);
        new TodoHandlers(state).register(router);
        new TripHandlers(state).register(router);
        new ExpenseHandlers(state).register(router);
        new OvertimeHandlers(state).register(router);
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    /** The server URL as NetworkUtil.getServerUrl gives it: http://127.0.0.1:port/im (no trailing slash). */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + Router.BASE.substring(0, Router.BASE.length() - 1);
    }

    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        // the port: the first argument, else -Dstandin.port (as `mvn exec:java` passes it), else any free one
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("standin.port", 0));
        System.out.println("Stand-in server at " + server.url());
    }
}
