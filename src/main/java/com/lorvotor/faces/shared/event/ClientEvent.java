package com.lorvotor.faces.shared.event;

import java.util.List;

/**
 * An event that the client script posted back in a bar's event queue.
 */
public class ClientEvent
{
  private final String eventSource;
  private final String eventName;
  private final List<String> eventArguments;

  public ClientEvent(String p_eventSource, String p_eventName, List<String> p_eventArguments)
  {
    eventSource = p_eventSource;
    eventName = p_eventName;
    eventArguments = p_eventArguments;
  }

  /** The client id of the element that raised the event. */
  public String getEventSource() { return eventSource; }
  public String getEventName() { return eventName; }

  /**
   * Returns the argument when the event carries it, else null.
   */
  public String getEventArgument(String argument)
  {
    return eventArguments.contains(argument) ? argument : null;
  }
}
