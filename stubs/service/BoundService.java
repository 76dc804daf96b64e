package service;

/**
 * Stand-in for the services client (not served): a service bound to the app.
 */
public class BoundService {
}
