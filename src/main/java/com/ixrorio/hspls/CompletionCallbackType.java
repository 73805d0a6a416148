package com.ixrorio.hspls;

import java.util.Map;

/**
 * @ingroup hspls
 *
 * @defgroup if_completioncallback CompletionCallbackType
 *
 * Callback 처리를 위한 interface
 *
 * @{
 */
public interface CompletionCallbackType {
	/** @brief Callback method */
	public void callback(Map<String, Object> result);
}

/** @} */
