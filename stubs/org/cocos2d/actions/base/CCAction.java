// Stand-in for cocos2d-android's CCAction (no registry serves the engine): what a node runs. Actions
// here keep what they are given and do not play.
package org.cocos2d.actions.base;

public class CCAction {
}
