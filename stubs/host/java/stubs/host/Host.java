/*
 * Stand-in for the inputs that a device, the live room or another app would give the program.
 * Scripts call these static methods like any other (for example "Host.mic voice.wav").
 */
package stubs.host;

public class Host {
}
