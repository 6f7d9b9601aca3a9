package app.module.biz.base.bean.event;

/**
 * An app-wide bus event that a user's page listens for.
 */
public class BusEvent {
}
