/**
 * Callback the Model invokes on each registered view, passing itself.
 */
interface Observer {
	void update(Object observable);
}
