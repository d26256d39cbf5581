/*
 * Client half of the stackbar and sidebar. The renderers call ig.bar.initBar(id, events) once the
 * page has loaded, with the bar's client id and the handlers named by its barClientEvents child.
 * A click on a group's header expands or collapses the group and queues an "expand" event in the
 * bar's event queue, so that the next submit keeps the state on the server.
 */
var ig = window.ig || {};
ig.bar = ig.bar || {};

(function (bar) {

  function call(handlers, name, container, header) {
    var handler = window[handlers[name]];
    if (typeof handler === "function") {
      handler(container, header);
    }
  }

  function initGroup(container, groupType, queue, handlers, header) {
    var content = document.getElementById(header.id + "_content");
    var icon = header.getElementsByTagName("img")[0];
    var expanded = content.style.display !== "none";
    var hovered = false;

    // The group's own classes, else the bar's. The header was rendered with its current class.
    function barClass(prefix) {
      return container.getAttribute(prefix + groupType);
    }
    var collapsedClass = expanded ? (header.getAttribute("dc") || barClass("odc")) : header.className;
    var expandedClass = expanded ? header.className : (header.getAttribute("edc") || barClass("oedc"));
    var hoverClass = header.getAttribute("hc") || barClass("ohc");
    var expandedHoverClass = header.getAttribute("ehc") || barClass("oehc");
    var iconUrl = header.getAttribute("ic");
    var expandedIconUrl = header.getAttribute("eic");
    var hoverIconUrl = header.getAttribute("hic");

    function paint() {
      var currentClass = expanded ? expandedClass : collapsedClass;
      var currentIcon = expanded ? (expandedIconUrl || iconUrl) : (iconUrl || expandedIconUrl);
      if (hovered) {
        currentClass = (expanded ? expandedHoverClass : hoverClass) || currentClass;
        currentIcon = hoverIconUrl || currentIcon;
      }
      header.className = currentClass || "";
      if (icon && currentIcon) {
        icon.src = currentIcon;
      }
    }

    header.addEventListener("mouseover", function () {
      hovered = true;
      paint();
    }, false);
    header.addEventListener("mouseout", function () {
      hovered = false;
      paint();
    }, false);
    header.addEventListener("click", function (event) {
      event.preventDefault();
      call(handlers, expanded ? "groupCollapsing" : "groupExpanding", container, header);
      expanded = !expanded;
      content.style.display = expanded ? "" : "none";
      paint();
      queue.value += header.id + "|expand" + (expanded ? "|true" : "") + ";";
      call(handlers, expanded ? "groupExpanded" : "groupCollapsed", container, header);
    }, false);
  }

  bar.initBar = function (id, events) {
    var container = document.getElementById(id);
    var groupType = container.getAttribute("uiType") + "Group";
    var queue = document.getElementById(id + "_eventQueue");
    var handlers = {};
    var headers = container.getElementsByTagName("a");
    var i;
    for (i = 0; events && i < events.length; i++) {
      handlers[events[i].name] = events[i].handler;
    }
    for (i = 0; i < headers.length; i++) {
      if (headers[i].getAttribute("uiType") === groupType) {
        initGroup(container, groupType, queue, handlers, headers[i]);
      }
    }
    call(handlers, "initialize", container, null);
  };

}(ig.bar));
