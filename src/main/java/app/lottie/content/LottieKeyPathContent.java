package app.lottie.content;

import com.airbnb.lottie.animation.content.Content;
import com.airbnb.lottie.model.KeyPathElement;

/**
 * Key path model content hierarchy element.
 */
public interface LottieKeyPathContent extends KeyPathElement, Content {
}
