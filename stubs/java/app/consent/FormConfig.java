// Stand-in for the UMP consent SDK's form configuration: the form to build (the stand-in serves none).
package app.consent;

public class FormConfig {
}
