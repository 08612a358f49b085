<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<jsp:useBean id="count" scope="request" class="sample1.CountBean"/>
<html>
<head><title>ServletJSPSample</title></head>
<body>
<p><jsp:getProperty name="count" property="message"/></p>
</body>
</html>
