<%@ taglib uri="http://java.sun.com/jsf/core" prefix="f" %>
<%@ taglib uri="http://java.sun.com/jsf/html" prefix="h" %>
<%@ taglib uri="http://www.lorvotor.com/faces/bar" prefix="b" %>
<html>
<head>
  <title>Bars (JSP)</title>
  <script type="text/javascript">
    function barReady(bar) { console.log("bar " + bar.id + " ready"); }
    function groupOpened(bar, header) { console.log(header.id + " expanded"); }
    function groupClosed(bar, header) { console.log(header.id + " collapsed"); }
  </script>
</head>
<body>
<f:view>
  <h:form id="f">
    <b:stackbar id="mail" style="width: 220px">
      <b:stackbarGroup id="inbox" text="Inbox" tooltip="Your mail" shortcut="Alt+I"
          iconUrl="collapsed.gif" expandedIconUrl="expanded.gif" expanded="true"
          styleClass="#{param.groupClass}">
        <h:outputText value="3 new messages"/>
      </b:stackbarGroup>
      <b:stackbarGroup id="sent" text="Sent" tooltip="Mail you sent" shortcut="Alt+S"
          iconUrl="collapsed.gif" expandedIconUrl="expanded.gif">
        <h:outputText value="No messages"/>
      </b:stackbarGroup>
      <b:barClientEvents initialize="barReady" groupExpanded="groupOpened" groupCollapsed="groupClosed"/>
    </b:stackbar>
    <b:sidebar id="tools" style="width: 220px">
      <b:sidebarGroup id="tasks" text="Tasks" expanded="true">
        <h:outputText value="Write the report"/>
      </b:sidebarGroup>
      <b:sidebarGroup id="notes" text="Notes">
        <h:outputText value="Nothing yet"/>
      </b:sidebarGroup>
    </b:sidebar>
    <h:commandButton value="Submit"/>
  </h:form>
</f:view>
</body>
</html>
