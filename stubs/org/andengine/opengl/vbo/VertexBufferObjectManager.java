// Stand-in for AndEngine's VertexBufferObjectManager: with no renderer there is nothing to
// manage.
package org.andengine.opengl.vbo;

public class VertexBufferObjectManager {
}
