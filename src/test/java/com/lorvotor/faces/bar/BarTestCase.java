/*
 * Before each test, loads the library configuration into the mock JSF environment and points the
 * faces context at a writer that fills a StringWriter. Subclasses build component trees under form
 * with add and text, then read the markup back with output. Because the form's id is "f", every
 * client id starts with "f:", as in "f:bar".
 */
package com.lorvotor.faces.bar;

import java.io.IOException;
import java.io.StringWriter;

import javax.faces.component.UIComponent;
import javax.faces.component.UIForm;
import javax.faces.component.UIOutput;
import javax.faces.context.FacesContext;
import javax.faces.render.Renderer;

import org.apache.myfaces.test.base.junit4.AbstractJsfTestCase;
import org.apache.myfaces.test.config.ConfigParser;
import org.apache.myfaces.test.mock.MockResponseWriter;
import org.junit.Before;

/**
 * Registers the library's components and renderers from its own faces-config.xml, and a plain
 * renderer for UIOutput content, inside a form "f".
 */
public abstract class BarTestCase extends AbstractJsfTestCase {

	protected UIForm form;
	private StringWriter out;

	@Before
	public void setUpBar() throws Exception {
		new ConfigParser().parse(getClass().getResource("/META-INF/faces-config.xml"));
		// Writes the UIOutput's value as escaped text in encodeBegin only, so a text child shows
		// up as bare text, e.g. "<div>Inbox</div>".
		renderKit.addRenderer("javax.faces.Output", "text", new Renderer() {
			public void encodeBegin(FacesContext context, UIComponent component) throws IOException {
				context.getResponseWriter().writeText(((UIOutput) component).getValue(), null);
			}
		});
		out = new StringWriter();
		facesContext.setResponseWriter(new MockResponseWriter(out, "text/html", "UTF-8"));
		form = new UIForm();
		form.setId("f");
		facesContext.getViewRoot().getChildren().add(form);
	}

	protected <T extends UIComponent> T add(UIComponent parent, String componentType, String id) {
		@SuppressWarnings("unchecked")
		T child = (T) application.createComponent(componentType);
		child.setId(id);
		parent.getChildren().add(child);
		return child;
	}

	protected UIOutput text(UIComponent parent, String value) {
		UIOutput output = new UIOutput();
		output.setRendererType("text");
		output.setValue(value);
		parent.getChildren().add(output);
		return output;
	}

	protected String output() throws IOException {
		// The writer may buffer, so it is flushed before reading. The result holds everything
		// written since setup, not only the last render.
		facesContext.getResponseWriter().flush();
		return out.toString();
	}
}
