// Stand-in for the Matisse library (not served): the image loader a picker would use; the system picker needs none.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
