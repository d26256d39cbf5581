const { test } = require("node:test");
const assert = require("node:assert");
const fs = require("node:fs");
const path = require("node:path");
const { JSDOM } = require("jsdom");

const script = fs.readFileSync(path.join(__dirname, "../src/main/resources/META-INF/resources/igf_bar.js"), "utf8");

// A stackbar with one collapsed group, as StackbarRenderer and StackbarGroupRenderer write it.
const page = `<form id="f">
<div style="overflow: auto" class="igStackbar" id="f:bar" uiType="Stackbar"
 odcStackbarGroupContent="igStackbarGroupContent" odcStackbarGroup="igStackbarGroup"
 ohcStackbarGroup="igStackbarGroupHover" oedcStackbarGroup="igStackbarGroupExpanded"
 oehcStackbarGroup="igStackbarGroupExpandedHover">
<a id="f:g1" uiType="StackbarGroup" class="igStackbarGroup" style="display: block;" href="javascript:void(0)"
 ic="c.gif" eic="e.gif" hic="h.gif"><img src="c.gif" alt=""/>Mail<span>Alt+M</span></a>
<div id="f:g1_content" class="igStackbarGroupContent" style="overflow: auto; display: none;"><div>Inbox</div></div>
<input type="hidden" id="f:bar_eventQueue" name="f:bar_eventQueue" value=""/>
</div>
</form>`;

test("a click on a header expands its group, a second click collapses it", () => {
  const { window } = new JSDOM(page, { runScripts: "outside-only" });
  window.eval(script);
  const calls = [];
  for (const name of ["onInit", "onExpanding", "onExpanded", "onCollapsing", "onCollapsed"]) {
    window[name] = (bar, header) => calls.push(name + " " + bar.id + (header ? " " + header.id : ""));
  }
  const document = window.document;
  const header = document.getElementById("f:g1");
  const content = document.getElementById("f:g1_content");
  const queue = document.getElementById("f:bar_eventQueue");
  const icon = header.querySelector("img");

  window.ig.bar.initBar("f:bar", [{ name: "initialize", handler: "onInit" },
    { name: "groupCollapsing", handler: "onCollapsing" }, { name: "groupCollapsed", handler: "onCollapsed" },
    { name: "groupExpanding", handler: "onExpanding" }, { name: "groupExpanded", handler: "onExpanded" }]);
  assert.deepStrictEqual(calls, ["onInit f:bar"]);

  header.click();
  assert.strictEqual(content.style.display, "");
  assert.strictEqual(header.className, "igStackbarGroupExpanded");
  assert.strictEqual(icon.getAttribute("src"), "e.gif");
  assert.strictEqual(queue.value, "f:g1|expand|true;");
  assert.deepStrictEqual(calls.slice(1), ["onExpanding f:bar f:g1", "onExpanded f:bar f:g1"]);

  header.dispatchEvent(new window.MouseEvent("mouseover"));
  assert.strictEqual(header.className, "igStackbarGroupExpandedHover");
  assert.strictEqual(icon.getAttribute("src"), "h.gif");
  header.dispatchEvent(new window.MouseEvent("mouseout"));
  assert.strictEqual(header.className, "igStackbarGroupExpanded");
  assert.strictEqual(icon.getAttribute("src"), "e.gif");

  header.click();
  assert.strictEqual(content.style.display, "none");
  assert.strictEqual(header.className, "igStackbarGroup");
  assert.strictEqual(icon.getAttribute("src"), "c.gif");
  assert.strictEqual(queue.value, "f:g1|expand|true;f:g1|expand;");
  assert.deepStrictEqual(calls.slice(3), ["onCollapsing f:bar f:g1", "onCollapsed f:bar f:g1"]);
});

test("a group that starts expanded collapses to its own class, else to the bar's", () => {
  const expandedPage = page
    .replace('class="igStackbarGroup"', 'class="igStackbarGroupExpanded" dc="own"')
    .replace("overflow: auto; display: none;", "overflow: auto")
    .replace('<input', '<a id="f:g2" uiType="StackbarGroup" class="igStackbarGroupExpanded">Sent</a>'
      + '<div id="f:g2_content" style="overflow: auto"></div><input');
  const { window } = new JSDOM(expandedPage, { runScripts: "outside-only" });
  window.eval(script);
  window.ig.bar.initBar("f:bar", null);
  const own = window.document.getElementById("f:g1");
  const plain = window.document.getElementById("f:g2");

  own.click();
  plain.click();
  assert.strictEqual(own.className, "own");
  assert.strictEqual(plain.className, "igStackbarGroup");
});
